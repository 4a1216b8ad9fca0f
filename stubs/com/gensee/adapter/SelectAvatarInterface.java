// Stand-in for com.gensee.adapter.SelectAvatarInterface (Gensee live SDK, not on Maven Central): told which chat expression was picked.
package com.gensee.adapter;

public interface SelectAvatarInterface {
}
