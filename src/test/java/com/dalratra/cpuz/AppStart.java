/*
 * Drives a cold start from the launcher intent. SplashActivity runs, and advancing the looper
 * clock releases its delayed handover. The next started intent must target MainActivity, and that
 * intent then builds MainActivity. The test polls the window's visible texts until "Wi-Fi"
 * appears, prints them and checks two category titles.
 */
package com.dalratra.cpuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dalratra.cpuz.view.main.MainActivity;
import com.dalratra.cpuz.view.splash.SplashActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command (`mvn -q test -Dtest=AppStart`): starts the app as Android would (the
 * Application, the launcher activity, the splash handing over to MainActivity after its delay) and
 * prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

  @Test
  public void startsFromTheLauncherAndShowsHome() throws Exception {
    Intent launch = launcherIntent();
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
    // idleFor moves the paused main looper's clock forward 2 s and runs the tasks due by then; a
    // splash delay longer than 2 s would fail the next assertion.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue("the splash finishes after its delay", splash.get().isFinishing());
    // This is the intent the splash passed to startActivity; it is null if nothing was started,
    // and the next line would then throw.
    Intent next = shadowOf(splash.get()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
    List<String> texts = new ArrayList<>();
    // Up to 200 rounds of 10 ms; texts is rebuilt from scratch each round, and the loop ends once
    // it holds "Wi-Fi".
    for (int i = 0; i < 200 && !texts.contains("Wi-Fi"); i++) {  // the lists load off the main thread
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
      texts.clear();
      collectTexts(main.get().getWindow().getDecorView(), texts);
    }
    System.out.println("=== " + main.get().getClass().getSimpleName() + " shows:");
    for (String t : texts) System.out.println("  " + t);
    assertTrue(texts.contains("Battery"));
    assertTrue(texts.contains("Wi-Fi"));
    // Tears the activity down through pause, stop and destroy.
    main.pause().stop().destroy();
  }

  private static Intent launcherIntent() {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    return intent;
  }

  private static void collectTexts(View view, List<String> out) {
    // A view that is not VISIBLE skips its whole subtree, so labels under gone or invisible
    // parents are never collected.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) out.add(text.toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
    }
  }
}
