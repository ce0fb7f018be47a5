// Stand-in for Yandex MapKit's Animation (com.yandex.mapkit, not served): how a camera move is animated; the stand-in map draws nothing, so moves finish at once.
package com.yandex.mapkit;

public class Animation {

    public enum Type {
        SMOOTH,
        LINEAR
    }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }
}
