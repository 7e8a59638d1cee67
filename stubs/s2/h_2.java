// Stand-in for Play in-app review's review-info request; never built.
package s2;

import tasks.TaskSource;

public final class h_2 {
    public h_2(z2.f_2 service, TaskSource source, TaskSource result, int kind) {
    }
}
