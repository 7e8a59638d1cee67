package com.rd;

import p3.b_2;

public final class a_2 implements b_2.a_2 {

    public interface a_3 {
    }

    public a_3 c;
    public t3.a_2 a;
    public o3.a_2 b;

    public a_2(a_3 host) {
        this.c = host;
        this.a = new t3.a_2();
        // a is assigned first because a() reads a.a while b is being built.
        this.b = new o3.a_2(a(), this);
    }

    public v3.a_2 a() {
        if (a.a == null)
            a.a = new v3.a_2();
        return a.a;
    }

    public void b(q3.a_2 value) {
        a.b.a = value;
        if (c != null)
            ((PageIndicatorView) c).invalidate();
    }
}
