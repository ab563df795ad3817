// Stand-in for DBFlow's com.raizlabs.android.dbflow.config.FlowConfig (DBFlow can't be had here).
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * What FlowManager.init needs: the application context the databases are opened in.
 */
public final class FlowConfig {

    private final Context context;

    private FlowConfig(Builder builder) {
        this.context = builder.context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            Context application = context.getApplicationContext();
            this.context = application != null ? application : context;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
