/*
 * Builds one shared Repository lazily. The first provideRepository call creates a Retrofit client
 * with a Gson converter and a synchronous RxJava3 adapter, then wraps the WorkRepository proxy
 * made from it. Both static fields are guarded by the class lock, so concurrent first calls build
 * only one client. setBaseUrl drops the cached repository so that the next call rebuilds it.
 */
package com.priterex.themebox.themeiconwidget.di;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.domain.repository.WorkRepository;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the repositories once, against the server at R.string.server_url unless setBaseUrl says
 * otherwise.
 */
public class DataInjection {
    private static String sBaseUrl;
    private static Repository sRepository;

    public static synchronized Repository provideRepository() {
        if (sRepository == null) {
            // An override set through setBaseUrl wins over the resource. Retrofit rejects a base
            // URL that does not end in "/" with IllegalArgumentException when the client is built.
            String baseUrl = sBaseUrl != null ? sBaseUrl : App.getInstance().getString(R.string.server_url);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(GsonConverter.gson()))
                    // Synchronous calls, so subscribeOn decides the thread.
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                    .build();
            sRepository = new Repository(retrofit.create(WorkRepository.class));
        }
        return sRepository;
    }

    /** Test hook: the next provideRepository() uses this base URL (ending in "/"); null restores the resource. */
    public static synchronized void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
        // Repositories already handed out keep the old client; only later provideRepository calls
        // see the new URL.
        sRepository = null;
    }

    public static class Repository {
        private final WorkRepository workRepository;

        Repository(WorkRepository workRepository) {
            this.workRepository = workRepository;
        }

        public WorkRepository workRepository() {
            return workRepository;
        }
    }
}
