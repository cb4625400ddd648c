// Stand-in for the runtime's service helper: starting services and running their create/start events.
// Nothing here waits for a starter service, so each start runs at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    // The services are started in the background and never put in the foreground, so there is
    // nothing to prepare.
    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        // true: the activity goes on with its layout now.
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable onReady, boolean delay) {
            return true;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }

        // true: Service_Create is raised now.
        public static boolean startFromServiceCreate(BA processBA, boolean delay) {
            return true;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        // Called by the posted runnable once it has run: nothing is left waiting.
        public static void removeWaitForLayout() {
        }

        // A service started by one of the app's receivers carries the received intent as an extra.
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent.hasExtra("b4a_internal_intent"))
                iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
            else
                iw.setObject(intent);
            return iw;
        }
    }
}
