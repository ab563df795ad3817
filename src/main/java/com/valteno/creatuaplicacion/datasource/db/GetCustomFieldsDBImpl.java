/*
 * Loads every stored custom field entry with an asynchronous DBFlow query and gives the listener a
 * list of CustomField models, one per row.
 */
package com.valteno.creatuaplicacion.datasource.db;

import android.support.annotation.Nullable;

import com.valteno.creatuaplicacion.datasource.db.model.CustomFieldDBEntry;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

public class GetCustomFieldsDBImpl implements GetCustomFields {

    @Override
    public void getCustomFields(final Listener listener) {
        // getCustomFields returns right after execute(); the result only arrives later through
        // this callback.
        SQLite.select().from(CustomFieldDBEntry.class).async().queryListResultCallback(
                new QueryTransaction.QueryResultListCallback<CustomFieldDBEntry>() {
            @Override
            public void onListQueryResult(QueryTransaction transaction, @Nullable List<CustomFieldDBEntry> tResult) {
                // Each row is converted by its own parseCustomField() in the order the query
                // returned it.
                List<CustomField> customFieldList = new ArrayList<>();
                for (CustomFieldDBEntry customFieldDBEntry : tResult) {
                    customFieldList.add(customFieldDBEntry.parseCustomField());
                }
                // With a null listener the rows are still read and converted, but the result is
                // dropped.
                if (listener != null) {
                    listener.onSuccess(customFieldList);
                }
            }
        }).execute();
    }

}
