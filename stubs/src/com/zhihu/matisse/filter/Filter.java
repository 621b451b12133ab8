// Stand-in for Matisse (com.zhihu.matisse), not served: a rule that may reject items of the types
// it constrains.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    /** The types this filter applies to. */
    protected abstract Set<MimeType> constraintTypes();

    /** Null accepts the item, otherwise the reason it is rejected. */
    public abstract IncapableCause filter(Context context, Item item);

    /** True when this filter applies to the item's type. */
    public boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
