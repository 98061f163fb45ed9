package com.google.android.gms.internal.c;

/**
 * Stand-in for Play services' nano extension descriptor (the role of protobuf-javanano's
 * Extension), written from its callers: da, db and dc declare one each on {@link cd} and never
 * read it, so it only holds what it is made from.
 */
public class ir<M extends iq<M>, T> {
    final int type;
    final Class<T> clazz;
    final long tag;

    private ir(int type, Class<T> clazz, long tag) {
        this.type = type;
        this.clazz = clazz;
        this.tag = tag;
    }

    /** A message-typed extension ({@code type} 11) of {@code clazz} under {@code tag}. */
    public static <M extends iq<M>, T> ir<M, T> a(int type, Class<T> clazz, long tag) {
        return new ir<>(type, clazz, tag);
    }
}
