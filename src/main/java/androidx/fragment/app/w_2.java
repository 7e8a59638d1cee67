package androidx.fragment.app;

import app.handlers.IrBurst;

/**
 * The app's IR code table, read by SkinRegistry's skin blocks. One NEC frame at 38 kHz per field;
 * a field is one code and is shared by name across skins. Each skin has its own NEC address and
 * the command is the button index in the skin that first uses the field. Generic 24-key
 * controllers use address 0xEF00 with the key index in row-major order.
 */
public final class w_2 {
    // skin 1, iDual Max: address 0xFE01, command = button index
    public static IrBurst d = nec(0xFE01, 0);
    public static IrBurst g = nec(0xFE01, 1);
    public static IrBurst f = nec(0xFE01, 2);
    public static IrBurst e = nec(0xFE01, 3);
    public static IrBurst A = nec(0xFE01, 4);
    public static IrBurst z = nec(0xFE01, 5);
    public static IrBurst y = nec(0xFE01, 6);
    public static IrBurst x = nec(0xFE01, 7);
    public static IrBurst w = nec(0xFE01, 8);
    public static IrBurst v = nec(0xFE01, 9);
    public static IrBurst u = nec(0xFE01, 10);
    public static IrBurst t = nec(0xFE01, 11);
    public static IrBurst s = nec(0xFE01, 12);
    public static IrBurst r = nec(0xFE01, 13);
    public static IrBurst q = nec(0xFE01, 14);
    public static IrBurst p = nec(0xFE01, 15);
    public static IrBurst l = nec(0xFE01, 16);
    public static IrBurst m = nec(0xFE01, 17);
    public static IrBurst n = nec(0xFE01, 18);
    public static IrBurst o = nec(0xFE01, 19);
    public static IrBurst h = nec(0xFE01, 20);
    public static IrBurst j = nec(0xFE01, 21);
    public static IrBurst B = nec(0xFE01, 22);
    public static IrBurst C = nec(0xFE01, 23);
    public static IrBurst k = nec(0xFE01, 24);
    public static IrBurst i = nec(0xFE01, 25);

    // skin 4, Generic 24, A: address 0xEF00, command = button index
    public static IrBurst D = nec(0xEF00, 0);
    public static IrBurst E = nec(0xEF00, 1);
    public static IrBurst F = nec(0xEF00, 2);
    public static IrBurst G = nec(0xEF00, 3);
    public static IrBurst H = nec(0xEF00, 4);
    public static IrBurst I = nec(0xEF00, 5);
    public static IrBurst J = nec(0xEF00, 6);
    public static IrBurst K = nec(0xEF00, 7);
    public static IrBurst L = nec(0xEF00, 8);
    public static IrBurst M = nec(0xEF00, 9);
    public static IrBurst N = nec(0xEF00, 10);
    public static IrBurst O = nec(0xEF00, 11);
    public static IrBurst P = nec(0xEF00, 12);
    public static IrBurst Q = nec(0xEF00, 13);
    public static IrBurst R = nec(0xEF00, 14);
    public static IrBurst S = nec(0xEF00, 15);
    public static IrBurst T = nec(0xEF00, 16);
    public static IrBurst U = nec(0xEF00, 17);
    public static IrBurst V = nec(0xEF00, 18);
    public static IrBurst W = nec(0xEF00, 19);
    public static IrBurst X = nec(0xEF00, 20);
    public static IrBurst Y = nec(0xEF00, 21);
    public static IrBurst Z = nec(0xEF00, 22);
    public static IrBurst a0_3 = nec(0xEF00, 23);

    // skin 9, Osram 24: address 0xF609, command = button index
    public static IrBurst z0 = nec(0xF609, 0);
    public static IrBurst A0 = nec(0xF609, 1);
    public static IrBurst B0 = nec(0xF609, 2);
    public static IrBurst C0 = nec(0xF609, 3);
    public static IrBurst D0 = nec(0xF609, 4);
    public static IrBurst E0 = nec(0xF609, 5);
    public static IrBurst F0 = nec(0xF609, 6);
    public static IrBurst G0 = nec(0xF609, 7);
    public static IrBurst H0 = nec(0xF609, 8);
    public static IrBurst I0 = nec(0xF609, 9);
    public static IrBurst J0 = nec(0xF609, 10);
    public static IrBurst K0 = nec(0xF609, 11);
    public static IrBurst L0 = nec(0xF609, 12);
    public static IrBurst M0 = nec(0xF609, 13);
    public static IrBurst N0 = nec(0xF609, 14);
    public static IrBurst O0 = nec(0xF609, 15);
    public static IrBurst P0 = nec(0xF609, 16);
    public static IrBurst Q0 = nec(0xF609, 17);
    public static IrBurst R0 = nec(0xF609, 18);
    public static IrBurst S0 = nec(0xF609, 19);
    public static IrBurst T0 = nec(0xF609, 20);
    public static IrBurst U0 = nec(0xF609, 21);
    public static IrBurst V0 = nec(0xF609, 22);
    public static IrBurst W0 = nec(0xF609, 23);

    // skin 10, Sylvania 24: address 0xF50A, command = button index
    public static IrBurst X0 = nec(0xF50A, 0);
    public static IrBurst Y0 = nec(0xF50A, 1);
    public static IrBurst Z0 = nec(0xF50A, 2);
    public static IrBurst a1 = nec(0xF50A, 3);
    public static IrBurst b1 = nec(0xF50A, 4);
    public static IrBurst c1 = nec(0xF50A, 5);
    public static IrBurst d1 = nec(0xF50A, 6);
    public static IrBurst e1 = nec(0xF50A, 7);
    public static IrBurst f1 = nec(0xF50A, 8);
    public static IrBurst g1 = nec(0xF50A, 9);
    public static IrBurst h1 = nec(0xF50A, 10);
    public static IrBurst i1 = nec(0xF50A, 11);
    public static IrBurst j1 = nec(0xF50A, 12);
    public static IrBurst k1 = nec(0xF50A, 13);
    public static IrBurst l1 = nec(0xF50A, 14);
    public static IrBurst m1 = nec(0xF50A, 15);
    public static IrBurst n1 = nec(0xF50A, 16);
    public static IrBurst o1 = nec(0xF50A, 17);
    public static IrBurst p1 = nec(0xF50A, 18);
    public static IrBurst q1 = nec(0xF50A, 19);
    public static IrBurst r1 = nec(0xF50A, 20);
    public static IrBurst s1 = nec(0xF50A, 21);
    public static IrBurst t1 = nec(0xF50A, 22);
    public static IrBurst u1 = nec(0xF50A, 23);

    // skin 5, MagicLight 24: address 0xFA05, command = button index
    public static IrBurst b0 = nec(0xFA05, 0);
    public static IrBurst c0 = nec(0xFA05, 1);
    public static IrBurst d0 = nec(0xFA05, 2);
    public static IrBurst e0 = nec(0xFA05, 3);
    public static IrBurst f0 = nec(0xFA05, 4);
    public static IrBurst g0 = nec(0xFA05, 5);
    public static IrBurst h0 = nec(0xFA05, 6);
    public static IrBurst i0 = nec(0xFA05, 7);
    public static IrBurst j0 = nec(0xFA05, 8);
    public static IrBurst k0 = nec(0xFA05, 9);
    public static IrBurst l0 = nec(0xFA05, 10);
    public static IrBurst m0 = nec(0xFA05, 11);
    public static IrBurst n0 = nec(0xFA05, 12);
    public static IrBurst o0 = nec(0xFA05, 13);
    public static IrBurst p0 = nec(0xFA05, 14);
    public static IrBurst q0 = nec(0xFA05, 15);
    public static IrBurst r0 = nec(0xFA05, 16);
    public static IrBurst s0 = nec(0xFA05, 17);
    public static IrBurst t0 = nec(0xFA05, 18);
    public static IrBurst u0 = nec(0xFA05, 19);
    public static IrBurst v0 = nec(0xFA05, 20);
    public static IrBurst w0 = nec(0xFA05, 21);
    public static IrBurst x0 = nec(0xFA05, 22);
    public static IrBurst y0_3 = nec(0xFA05, 23);

    // skin 6, Generic 44: address 0xF906, command = button index
    public static IrBurst T1 = nec(0xF906, 0);
    public static IrBurst U1 = nec(0xF906, 1);
    public static IrBurst V1 = nec(0xF906, 2);
    public static IrBurst W1 = nec(0xF906, 3);
    public static IrBurst X1 = nec(0xF906, 4);
    public static IrBurst Y1 = nec(0xF906, 5);
    public static IrBurst Z1 = nec(0xF906, 6);
    public static IrBurst a2 = nec(0xF906, 7);
    public static IrBurst b2 = nec(0xF906, 8);
    public static IrBurst c2 = nec(0xF906, 9);
    public static IrBurst d2 = nec(0xF906, 10);
    public static IrBurst e2 = nec(0xF906, 11);
    public static IrBurst f2 = nec(0xF906, 12);
    public static IrBurst g2 = nec(0xF906, 13);
    public static IrBurst h2 = nec(0xF906, 14);
    public static IrBurst i2 = nec(0xF906, 15);
    public static IrBurst j2 = nec(0xF906, 16);
    public static IrBurst k2 = nec(0xF906, 17);
    public static IrBurst l2 = nec(0xF906, 18);
    public static IrBurst m2 = nec(0xF906, 19);
    public static IrBurst n2 = nec(0xF906, 20);
    public static IrBurst o2 = nec(0xF906, 21);
    public static IrBurst p2 = nec(0xF906, 22);
    public static IrBurst q2 = nec(0xF906, 23);
    public static IrBurst r2 = nec(0xF906, 24);
    public static IrBurst s2_2 = nec(0xF906, 25);
    public static IrBurst t2 = nec(0xF906, 26);
    public static IrBurst u2 = nec(0xF906, 27);
    public static IrBurst v2 = nec(0xF906, 28);
    public static IrBurst w2 = nec(0xF906, 29);
    public static IrBurst x2 = nec(0xF906, 30);
    public static IrBurst y2 = nec(0xF906, 31);
    public static IrBurst z2 = nec(0xF906, 32);
    public static IrBurst A2 = nec(0xF906, 33);
    public static IrBurst B2 = nec(0xF906, 34);
    public static IrBurst C2 = nec(0xF906, 35);
    public static IrBurst D2 = nec(0xF906, 36);
    public static IrBurst E2 = nec(0xF906, 37);
    public static IrBurst F2 = nec(0xF906, 38);
    public static IrBurst G2 = nec(0xF906, 39);
    public static IrBurst H2 = nec(0xF906, 40);
    public static IrBurst I2 = nec(0xF906, 41);
    public static IrBurst J2 = nec(0xF906, 42);
    public static IrBurst K2 = nec(0xF906, 43);

    // skin 11, RGBW 40: address 0xF40B, command = button index
    public static IrBurst L2 = nec(0xF40B, 0);
    public static IrBurst M2 = nec(0xF40B, 1);
    public static IrBurst N2 = nec(0xF40B, 2);
    public static IrBurst O2 = nec(0xF40B, 3);
    public static IrBurst P2 = nec(0xF40B, 4);
    public static IrBurst Q2 = nec(0xF40B, 5);
    public static IrBurst R2 = nec(0xF40B, 6);
    public static IrBurst S2 = nec(0xF40B, 7);
    public static IrBurst T2 = nec(0xF40B, 8);
    public static IrBurst U2 = nec(0xF40B, 9);
    public static IrBurst V2 = nec(0xF40B, 10);
    public static IrBurst W2 = nec(0xF40B, 11);
    public static IrBurst X2 = nec(0xF40B, 12);
    public static IrBurst Y2 = nec(0xF40B, 13);
    public static IrBurst Z2 = nec(0xF40B, 14);
    public static IrBurst a3 = nec(0xF40B, 15);
    public static IrBurst b3 = nec(0xF40B, 16);
    public static IrBurst c3 = nec(0xF40B, 17);
    public static IrBurst d3 = nec(0xF40B, 18);
    public static IrBurst e3 = nec(0xF40B, 19);
    public static IrBurst f3 = nec(0xF40B, 20);
    public static IrBurst g3 = nec(0xF40B, 21);
    public static IrBurst h3 = nec(0xF40B, 22);
    public static IrBurst i3 = nec(0xF40B, 23);
    public static IrBurst j3 = nec(0xF40B, 24);
    public static IrBurst k3 = nec(0xF40B, 25);
    public static IrBurst l3 = nec(0xF40B, 26);
    public static IrBurst m3 = nec(0xF40B, 27);
    public static IrBurst n3 = nec(0xF40B, 28);
    public static IrBurst o3 = nec(0xF40B, 29);
    public static IrBurst p3 = nec(0xF40B, 30);
    public static IrBurst q3 = nec(0xF40B, 31);
    public static IrBurst r3 = nec(0xF40B, 32);
    public static IrBurst s3 = nec(0xF40B, 33);
    public static IrBurst t3 = nec(0xF40B, 34);
    public static IrBurst u3 = nec(0xF40B, 35);
    public static IrBurst v3 = nec(0xF40B, 36);
    public static IrBurst w3 = nec(0xF40B, 37);
    public static IrBurst x3 = nec(0xF40B, 38);
    public static IrBurst y3 = nec(0xF40B, 39);

    // skin 12, Music IR 20: address 0xF30C, command = button index
    public static IrBurst n4 = nec(0xF30C, 0);
    public static IrBurst o4 = nec(0xF30C, 1);
    public static IrBurst p4 = nec(0xF30C, 2);
    public static IrBurst q4 = nec(0xF30C, 3);
    public static IrBurst r4 = nec(0xF30C, 4);
    public static IrBurst s4 = nec(0xF30C, 5);
    public static IrBurst t4 = nec(0xF30C, 6);
    public static IrBurst u4 = nec(0xF30C, 7);
    public static IrBurst v4 = nec(0xF30C, 8);
    public static IrBurst w4 = nec(0xF30C, 9);
    public static IrBurst x4 = nec(0xF30C, 10);
    public static IrBurst y4 = nec(0xF30C, 11);
    public static IrBurst z4 = nec(0xF30C, 12);
    public static IrBurst A4 = nec(0xF30C, 13);
    public static IrBurst B4 = nec(0xF30C, 14);
    public static IrBurst C4 = nec(0xF30C, 15);
    public static IrBurst D4 = nec(0xF30C, 16);
    public static IrBurst E4 = nec(0xF30C, 17);
    public static IrBurst F4 = nec(0xF30C, 18);
    public static IrBurst G4 = nec(0xF30C, 19);

    // skin 13, IRC240-S: address 0xF20D, command = button index
    public static IrBurst v1 = nec(0xF20D, 0);
    public static IrBurst w1 = nec(0xF20D, 1);
    public static IrBurst x1 = nec(0xF20D, 2);
    public static IrBurst y1 = nec(0xF20D, 3);
    public static IrBurst z1 = nec(0xF20D, 4);
    public static IrBurst A1 = nec(0xF20D, 5);
    public static IrBurst B1 = nec(0xF20D, 6);
    public static IrBurst C1 = nec(0xF20D, 7);
    public static IrBurst D1 = nec(0xF20D, 8);
    public static IrBurst E1 = nec(0xF20D, 9);
    public static IrBurst F1 = nec(0xF20D, 10);
    public static IrBurst G1 = nec(0xF20D, 11);
    public static IrBurst H1 = nec(0xF20D, 12);
    public static IrBurst I1 = nec(0xF20D, 13);
    public static IrBurst J1 = nec(0xF20D, 14);
    public static IrBurst K1 = nec(0xF20D, 15);
    public static IrBurst L1 = nec(0xF20D, 16);
    public static IrBurst M1 = nec(0xF20D, 17);
    public static IrBurst N1 = nec(0xF20D, 18);
    public static IrBurst O1 = nec(0xF20D, 19);
    public static IrBurst P1 = nec(0xF20D, 20);
    public static IrBurst Q1 = nec(0xF20D, 21);
    public static IrBurst R1 = nec(0xF20D, 22);
    public static IrBurst S1 = nec(0xF20D, 23);

    // skin 14, W28: address 0xF10E, command = button index
    public static IrBurst N4 = nec(0xF10E, 0);
    public static IrBurst O4 = nec(0xF10E, 1);
    public static IrBurst P4 = nec(0xF10E, 2);
    public static IrBurst Q4 = nec(0xF10E, 3);
    public static IrBurst R4 = nec(0xF10E, 4);
    public static IrBurst S4 = nec(0xF10E, 5);
    public static IrBurst T4 = nec(0xF10E, 6);
    public static IrBurst U4 = nec(0xF10E, 7);
    public static IrBurst V4 = nec(0xF10E, 8);
    public static IrBurst W4 = nec(0xF10E, 9);
    public static IrBurst X4 = nec(0xF10E, 10);
    public static IrBurst Y4 = nec(0xF10E, 11);
    public static IrBurst Z4 = nec(0xF10E, 12);
    public static IrBurst a5 = nec(0xF10E, 13);
    public static IrBurst b5 = nec(0xF10E, 14);
    public static IrBurst c5 = nec(0xF10E, 15);
    public static IrBurst d5 = nec(0xF10E, 16);
    public static IrBurst e5 = nec(0xF10E, 17);
    public static IrBurst f5 = nec(0xF10E, 18);
    public static IrBurst g5 = nec(0xF10E, 19);
    public static IrBurst h5 = nec(0xF10E, 20);
    public static IrBurst i5 = nec(0xF10E, 21);
    public static IrBurst j5 = nec(0xF10E, 22);
    public static IrBurst k5 = nec(0xF10E, 23);

    // skin 15, i06: address 0xF00F, command = button index
    public static IrBurst H4 = nec(0xF00F, 0);
    public static IrBurst I4 = nec(0xF00F, 1);
    public static IrBurst J4 = nec(0xF00F, 2);
    public static IrBurst K4 = nec(0xF00F, 3);
    public static IrBurst L4 = nec(0xF00F, 4);
    public static IrBurst M4 = nec(0xF00F, 5);

    // skin 17, Briloner: address 0xEE11, command = button index
    public static IrBurst G5 = nec(0xEE11, 0);
    public static IrBurst H5 = nec(0xEE11, 1);
    public static IrBurst I5 = nec(0xEE11, 2);
    public static IrBurst J5 = nec(0xEE11, 3);
    public static IrBurst K5 = nec(0xEE11, 4);
    public static IrBurst L5 = nec(0xEE11, 5);
    public static IrBurst M5 = nec(0xEE11, 6);
    public static IrBurst N5 = nec(0xEE11, 7);
    public static IrBurst O5 = nec(0xEE11, 8);
    public static IrBurst P5 = nec(0xEE11, 9);
    public static IrBurst Q5 = nec(0xEE11, 10);
    public static IrBurst R5 = nec(0xEE11, 11);
    public static IrBurst S5 = nec(0xEE11, 12);
    public static IrBurst T5 = nec(0xEE11, 13);
    public static IrBurst U5 = nec(0xEE11, 14);
    public static IrBurst V5 = nec(0xEE11, 15);
    public static IrBurst W5 = nec(0xEE11, 16);
    public static IrBurst X5 = nec(0xEE11, 17);
    public static IrBurst Y5 = nec(0xEE11, 18);
    public static IrBurst Z5 = nec(0xEE11, 19);
    public static IrBurst a6 = nec(0xEE11, 20);
    public static IrBurst b6 = nec(0xEE11, 21);
    public static IrBurst c6 = nec(0xEE11, 22);
    public static IrBurst d6 = nec(0xEE11, 23);

    // skin 18, iSUNROAD: address 0xED12, command = button index
    public static IrBurst l5 = nec(0xED12, 0);
    public static IrBurst m5 = nec(0xED12, 1);
    public static IrBurst n5 = nec(0xED12, 2);
    public static IrBurst o5 = nec(0xED12, 3);
    public static IrBurst p5 = nec(0xED12, 4);
    public static IrBurst q5 = nec(0xED12, 5);
    public static IrBurst r5 = nec(0xED12, 6);
    public static IrBurst s5 = nec(0xED12, 7);
    public static IrBurst t5 = nec(0xED12, 8);
    public static IrBurst u5 = nec(0xED12, 9);
    public static IrBurst v5 = nec(0xED12, 10);
    public static IrBurst w5 = nec(0xED12, 11);
    public static IrBurst x5 = nec(0xED12, 12);
    public static IrBurst y5 = nec(0xED12, 13);
    public static IrBurst z5 = nec(0xED12, 14);
    public static IrBurst A5 = nec(0xED12, 15);
    public static IrBurst B5 = nec(0xED12, 16);
    public static IrBurst C5 = nec(0xED12, 17);
    public static IrBurst D5 = nec(0xED12, 18);
    public static IrBurst E5 = nec(0xED12, 19);
    public static IrBurst F5 = nec(0xED12, 20);

    // skin 23, RGB Music Controller: address 0xE817, command = button index
    public static IrBurst z3 = nec(0xE817, 0);
    public static IrBurst A3 = nec(0xE817, 1);
    public static IrBurst B3 = nec(0xE817, 2);
    public static IrBurst C3 = nec(0xE817, 3);
    public static IrBurst D3 = nec(0xE817, 4);
    public static IrBurst E3 = nec(0xE817, 5);
    public static IrBurst F3 = nec(0xE817, 6);
    public static IrBurst G3 = nec(0xE817, 7);
    public static IrBurst H3 = nec(0xE817, 8);
    public static IrBurst I3 = nec(0xE817, 9);
    public static IrBurst J3 = nec(0xE817, 10);
    public static IrBurst K3 = nec(0xE817, 11);
    public static IrBurst L3 = nec(0xE817, 12);
    public static IrBurst M3 = nec(0xE817, 13);
    public static IrBurst N3 = nec(0xE817, 14);
    public static IrBurst O3 = nec(0xE817, 15);
    public static IrBurst P3 = nec(0xE817, 16);
    public static IrBurst Q3 = nec(0xE817, 17);
    public static IrBurst R3 = nec(0xE817, 18);
    public static IrBurst S3 = nec(0xE817, 19);
    public static IrBurst T3 = nec(0xE817, 20);
    public static IrBurst U3 = nec(0xE817, 21);
    public static IrBurst V3 = nec(0xE817, 22);
    public static IrBurst W3 = nec(0xE817, 23);
    public static IrBurst X3 = nec(0xE817, 24);
    public static IrBurst Y3 = nec(0xE817, 25);
    public static IrBurst Z3 = nec(0xE817, 26);
    public static IrBurst a4_2 = nec(0xE817, 27);
    public static IrBurst b4 = nec(0xE817, 28);
    public static IrBurst c4 = nec(0xE817, 29);
    public static IrBurst d4 = nec(0xE817, 30);
    public static IrBurst e4 = nec(0xE817, 31);
    public static IrBurst f4 = nec(0xE817, 32);
    public static IrBurst g4 = nec(0xE817, 33);
    public static IrBurst h4 = nec(0xE817, 34);
    public static IrBurst i4 = nec(0xE817, 35);
    public static IrBurst j4 = nec(0xE817, 36);
    public static IrBurst k4_2 = nec(0xE817, 37);
    public static IrBurst l4 = nec(0xE817, 38);
    public static IrBurst m4 = nec(0xE817, 39);

    /**
     * Called before the skin blocks read the fields. The fields are static initialisers, so the
     * call only has to load the class.
     */
    public static void o() {
    }

    /**
     * An NEC frame in µs, mark first: 9000/4500 leader, then 32 bits LSB first (address low byte,
     * address high byte, command, inverted command), each a 560 mark and a 560 (0) or 1690 (1)
     * space, then a closing 560 mark.
     */
    private static IrBurst nec(int address, int command) {
        int code = (address & 0xFFFF) | (command & 0xFF) << 16 | (~command & 0xFF) << 24;
        int[] timings = new int[67];
        timings[0] = 9000;
        timings[1] = 4500;
        for (int bit = 0; bit < 32; bit++) {
            timings[2 + 2 * bit] = 560;
            timings[3 + 2 * bit] = ((code >>> bit) & 1) == 1 ? 1690 : 560;
        }
        timings[66] = 560;
        return new IrBurst(timings);
    }
}
