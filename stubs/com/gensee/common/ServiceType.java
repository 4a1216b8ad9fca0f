// Stand-in for com.gensee.common.ServiceType (Gensee live SDK, not on Maven Central): the two kinds of Gensee room.
package com.gensee.common;

public enum ServiceType {
    WEBCAST,
    TRAINING
}
