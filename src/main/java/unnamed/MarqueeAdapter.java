/*
 * Base for marquee adapters: subclasses create and bind item views, while the base holds the data
 * list and reports its size.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeAdapter<T> {
  /**
   * 消息队列
   */
  public final List<T> items;

  /**
   * Null data throws RuntimeException, so a constructed adapter always has a non-null list.
   */
  public MarqueeAdapter(ArrayList data) {
    this.items = data;
    if (data == null) {
      throw new RuntimeException("XMarqueeView datas is Null");
    }
  }

  /**
   * 创建View
   */
  public abstract View createView();

  /**
   * 绑定数据
   *
   * @param view 复用View
   * @param position MarqueeAdapter下标
   */
  public abstract void bindView(View view, int position);

  /**
   * 获取数据队列长度
   */
  public final int getCount() {
    // The list is the caller's own reference, so the count reflects later changes made to it.
    return items == null ? 0 : items.size();
  }
}
