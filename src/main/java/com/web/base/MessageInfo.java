/*
 * Holds a pushed message's title and content; being Serializable, it can ride in an Intent extra,
 * as the messaging service tests read it back.
 */
package com.web.base;

import java.io.Serializable;

/**
 * A pushed message, read by Gson from {"title": ..., "content": ...}.
 */
public class MessageInfo implements Serializable {

    /**
     * Gson sets these fields directly; a key absent from the JSON leaves its field null.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
