// Stand-in for com.gensee.entity.PingEntity (Gensee live SDK, not on Maven Central): a room event's data, which only a joined room sends.
package com.gensee.entity;

public class PingEntity {
}
