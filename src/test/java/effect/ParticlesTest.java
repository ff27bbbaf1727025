package effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** the glow dots on the talisman detail rise and start again at the bottom once they leave the top. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParticlesTest {

    @Test
    public void aDotLeavingTheTopComesBackAtTheBottom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View container = new View(activity);
        container.layout(0, 0, 300, 500);
        DotParticle dot = new DotParticle(40.0, container);
        dot.update(0f);
        dot.translation[1] = 250f;
        dot.update(0.5f);
        assertEquals(230f, dot.translation[1], 0.01f);
        dot.update(1000f);
        assertEquals(500f, dot.translation[1], 0f);
        assertTrue(dot.scale[0] >= 0.2f && dot.scale[0] <= 0.6f);
    }
}
