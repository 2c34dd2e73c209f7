package com.galtetor.mysingleradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.galtetor.mysingleradio.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensTheMainScreenWithTheStation() {
        Activity main = Host.start();
        assertTrue(main instanceof MainActivity);
        assertEquals(Config.RADIO_NAME, ((TextView) main.findViewById(R.id.txtRadioName)).getText().toString());
    }
}
