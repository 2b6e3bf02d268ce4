/*
 * Supplies the non-null key that SectionAdapter groups by first character and sorts on; a null key
 * would throw during the sort.
 */
package com.priroria.power.shudian.ui.country;

import androidx.annotation.NonNull;

public interface SortableEntity {
    @NonNull
    String getSortKey();
}
