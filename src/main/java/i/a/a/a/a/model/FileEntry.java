/*
 * Plain holder of two public mutable strings, path and name, both null until assigned.
 */
package i.a.a.a.a.model;

public class FileEntry {

    public String path;
    public String name;


}
