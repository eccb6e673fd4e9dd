/*
 * Plain holder for an update's version name and its URL.
 */
package app.main.model;

public class VersionInfo {
    public String versionCodeName;
    public String updateUrl;
}
