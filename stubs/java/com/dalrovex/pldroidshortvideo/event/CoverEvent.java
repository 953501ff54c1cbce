// Missing type of the maker's short-video module: posted when the publish flow ends; type 0 closes
// the screens still open behind it.
package com.dalrovex.pldroidshortvideo.event;

public class CoverEvent {
    private final int type;

    public CoverEvent() {
        this.type = 0;
    }

    public int getType() {
        return type;
    }
}
