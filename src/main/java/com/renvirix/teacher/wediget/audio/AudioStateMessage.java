/*
 * Holds an int code plus an untyped payload; obtain always allocates a new one.
 */
package com.renvirix.teacher.wediget.audio;

public class AudioStateMessage {
    public int what;
    public Object obj;


    public static AudioStateMessage obtain() {
        return new AudioStateMessage();
    }

}
