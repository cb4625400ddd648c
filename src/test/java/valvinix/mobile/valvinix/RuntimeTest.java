package valvinix.mobile.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    @Test
    public void callSubDelayedStartsTheActivityThenCallsItsSubsInOrder() throws Exception {
        AppHost.launch();
        Common.CallSubDelayed2(act_home.processBA, act_ticketsend.getObject(), "NextPage", "first");
        Common.CallSubDelayed2(act_home.processBA, act_ticketsend.getObject(), "NextPage", "second");
        AppHost.settle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("first"));
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.current() instanceof act_home);
    }
}
