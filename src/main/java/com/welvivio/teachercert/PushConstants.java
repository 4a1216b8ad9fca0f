package com.welvivio.teachercert;

/**** 推送通信常量
 */
public final class  PushConstants {

    /**** 权限
     *
     */
    public static final class Permission
    {
        /**** 接收通知的权限
         */
        public static final String  C2D_MESSAGE_PERMISSION = BuildConfig.APPLICATION_ID+".permission.C2D_MESSAGE" ;

        /**** 小米推送中预设的中权限
         *
         */
        public static final String  MIPUSH_RECEIVE_PERMISSION = BuildConfig.APPLICATION_ID+".permission.MIPUSH_RECEIVE" ;


        /**** 推送消息的权限
         *
         */
        public static final String PUSH_MESSAGE_PERMISSION = BuildConfig.APPLICATION_ID+".push.permission.MESSAGE" ;

    }
}
