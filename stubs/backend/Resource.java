// 后端替身：按路径前缀登记的资源（生成的图片、由状态生成的网页），不认识的路径返回 null
package backend;

interface Resource {

    byte[] get(String path, Store store);
}
