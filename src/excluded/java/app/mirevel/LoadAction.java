/*
 * Creates the session's template view once and starts it loading. If the session already holds a
 * view, perform returns at once, so repeated runs never replace or reload it. The new view gets
 * the session's context and interceptor state plus this action's listener. A session ViewListener
 * is attached before loading begins.
 */
package app.mirevel;

import android.content.Context;

import behavior.Action;

import debug.DebugLog;

import interceptor.InterceptorState;

import model.TemplateListener;

import template.TemplateView;

/**
 * Action that creates and loads the session's template view if it has none yet.
 */
public final class LoadAction implements Action {
    public final AdSession adSession;
    public final TemplateListener listener;

    public LoadAction(AdSession adSession, TemplateListener listener) {
        this.adSession = adSession;
        this.listener = listener;
    }

    @Override
    public final void perform() {
        AdSession adSession = this.adSession;
        // A non-null view means an earlier run already built and loaded it, so nothing is redone.
        if (adSession.templateView != null) {
            return;
        }

        Context context = adSession.context;
        InterceptorState interceptorState = adSession.interceptorState;
        TemplateListener listener = this.listener;

        (adSession.templateView = new TemplateView(context, listener, interceptorState))
            .setListener(adSession.new ViewListener());

        // The view is read back from the session field, so the log and the load use the instance
        // that was just stored there.
        TemplateView templateView = adSession.templateView;
        DebugLog.log(templateView.logSource, "load", false);
        templateView.loader.load();
    }
}
