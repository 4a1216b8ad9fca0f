// Stand-in for NiceDialog 1.1.8 ViewConvertListener (com.github.SheHuan:NiceDialog on JitPack, not on Maven Central).
package com.shehuan.nicedialog;

public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
