// Stand-in for Gson's JsonToken (shrunk name c.j.e.l.b).
package c.j.e.l;

public enum b_2 {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
