package mh;

/** Options handed to encoders and transcoders of the image cache. */
public final class h_2 {
}
