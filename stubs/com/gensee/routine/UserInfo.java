// Stand-in for com.gensee.routine.UserInfo (Gensee live SDK, not on Maven Central): a room member, which only a joined room reports.
package com.gensee.routine;

public class UserInfo {
}
