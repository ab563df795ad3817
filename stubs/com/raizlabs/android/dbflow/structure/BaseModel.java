// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.BaseModel (DBFlow can't be had here).
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * A model stored through its table's adapter.
 */
public class BaseModel {

    /**
     * Updates the row with this model's primary key, or inserts one when there is none.
     */
    @SuppressWarnings("unchecked")
    public void save() {
        ModelAdapter<BaseModel> adapter = (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
        adapter.save(this);
    }
}
