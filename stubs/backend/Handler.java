// 后端替身：一个接口方法（method 字符串）的处理者
package backend;

import java.util.Map;

interface Handler {

    Map<String, Object> handle(Call call, Store store);
}
