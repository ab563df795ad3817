// Stand-in for DBFlow's com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction (DBFlow can't be had here).
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;

/**
 * One queued statement. Run on the queue's thread; with a list callback it reads the rows there
 * and posts them to the main thread, without one it just executes the statement.
 */
public class QueryTransaction<T> implements Runnable {

    private final Where<T> query;
    private final QueryResultListCallback<T> queryResultListCallback;

    public QueryTransaction(Where<T> query, QueryResultListCallback<T> queryResultListCallback) {
        this.query = query;
        this.queryResultListCallback = queryResultListCallback;
    }

    @Override
    public void run() {
        try {
            if (queryResultListCallback == null) {
                query.execute();
                return;
            }
            final List<T> result = query.queryList();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    queryResultListCallback.onListQueryResult(QueryTransaction.this, result);
                }
            });
        } catch (RuntimeException e) {
            // Keeps the queue's thread alive for the statements after this one.
            Log.e("DBFlow", "Transaction failed", e);
        }
    }

    public interface QueryResultListCallback<T> {
        void onListQueryResult(QueryTransaction transaction, List<T> tResult);
    }
}
