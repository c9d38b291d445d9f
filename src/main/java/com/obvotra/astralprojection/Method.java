/*
 * Holds one list entry, an id, a title and the method text. All three are set in the constructor
 * and read through getters by Home and ListAdapter.
 */
package com.obvotra.astralprojection;

public class Method {
    String id;
    String title;
    String method;

    public Method(String id, String title, String method) {
        this.id = id;
        this.title = title;
        this.method = method;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMethod() {
        return method;
    }
}
