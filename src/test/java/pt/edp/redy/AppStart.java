package pt.edp.redy;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start command: runs {@link AppStartTest} once the application and launcher classes are
 * built; until then it says which of them is still out of the build.
 */
public final class AppStart {

    public static void main(String[] args) {
        for (String name : new String[] {"pt.edp.redy.EdpRedyApplication", "pt.edp.redy.activity.SplashActivity"}) {
            try {
                Class.forName(name, false, AppStart.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                System.out.println(name + " is not in the build yet (see pom.xml excluded.sources); the app cannot start.");
                return;
            }
        }
        Result result = JUnitCore.runClasses(AppStartTest.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private AppStart() {
    }
}
