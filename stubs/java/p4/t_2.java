// Stand-in for the Firebase OptionalProvider: a waiting handler and the provider once set.
package p4;

public class t_2 {
    public n5.a_2.a_3 a;
    public n5.b_2 b = s_2.a;
}
