/*
 * Keeps one shared PanelServiceFactory and chooses the shared panelService: a PanelProvider when
 * AppHelper.appModel is 2002, and a PanelRequestHandler otherwise.
 */
package app.panel;

import app.analytics.AppHelper;

import com.caldeto.tc2.core.utils.ApplicationHolder;

public final class PanelServiceFactory {
    public static ResponseHandler panelService = null;
    public static PanelServiceFactory instance = null;

    /**
     * Each call rechecks appModel and replaces panelService when its type does not match, so a
     * change of appModel takes effect on the next getInstance. Both locks are the class monitor.
     */
    public static synchronized PanelServiceFactory getInstance() {
        PanelServiceFactory factory;
        synchronized (PanelServiceFactory.class) {
            if (AppHelper.appModel == 2002) {
                if (panelService == null || !(panelService instanceof PanelProvider)) {
                    panelService = new PanelProvider(ApplicationHolder.instance.getContext());
                }
            } else if (panelService == null || !(panelService instanceof PanelRequestHandler)) {
                panelService = new PanelRequestHandler();
            }
            if (instance == null) {
                instance = new PanelServiceFactory();
            }
            factory = instance;
        }
        return factory;
    }

}
