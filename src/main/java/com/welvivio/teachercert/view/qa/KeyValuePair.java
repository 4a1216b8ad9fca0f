/*
 * Generic pair whose key and value are set once by the constructor and then only read through
 * getters.
 */
package com.welvivio.teachercert.view.qa;

/**
 * @description 键值对
 */
public class KeyValuePair<K, V> {
    private K key;
    private V value;

    public KeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return this.key;
    }

    public V getValue() {
        return this.value;
    }
}
