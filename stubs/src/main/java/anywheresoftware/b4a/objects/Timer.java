// Stand-in for the runtime's Timer: while enabled, raises <event>_tick every interval on the main thread.
package anywheresoftware.b4a.objects;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String tickEvent;
    private long interval;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, tickEvent);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.tickEvent = eventName.toLowerCase(Locale.US) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        BA.handler.removeCallbacks(tick);
        if (enabled)
            BA.handler.postDelayed(tick, interval);
    }
}
