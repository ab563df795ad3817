// Stand-in for DBFlow's com.raizlabs.android.dbflow.sql.queriable.AsyncQuery (DBFlow can't be had here).
package com.raizlabs.android.dbflow.sql.queriable;

import android.os.Handler;
import android.os.HandlerThread;

import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

/**
 * Runs a statement on one background thread, in the order the statements were queued. A list
 * callback gets the rows on the main thread.
 */
public class AsyncQuery<T> {

    private static Handler queue;

    private final Where<T> query;
    private QueryTransaction.QueryResultListCallback<T> queryResultListCallback;

    public AsyncQuery(Where<T> query) {
        this.query = query;
    }

    public AsyncQuery<T> queryListResultCallback(
            QueryTransaction.QueryResultListCallback<T> queryResultListCallback) {
        this.queryResultListCallback = queryResultListCallback;
        return this;
    }

    public void execute() {
        enqueue(new QueryTransaction<>(query, queryResultListCallback));
    }

    private static synchronized void enqueue(Runnable transaction) {
        // A queue whose looper has quit refuses the post; a new thread takes over.
        if (queue == null || !queue.post(transaction)) {
            HandlerThread thread = new HandlerThread("DBFlow Transaction Queue");
            thread.start();
            queue = new Handler(thread.getLooper());
            queue.post(transaction);
        }
    }
}
