/*
 * Checks that the manifest makes WebApplication the app's Application class, that the instance
 * publishes itself in the static application field, and that the X5 environment is initialized
 * once startup ends.
 */
package com.web.telur33;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.smtt.sdk.QbSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebApplicationTest {

    @Test
    public void manifestStartsWebApplicationWithX5SetUp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WebApplication);
        assertSame(RuntimeEnvironment.getApplication(), WebApplication.application);
        assertTrue(QbSdk.getIsInitX5Environment());
    }
}
