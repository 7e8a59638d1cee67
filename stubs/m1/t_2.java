// Stand-in for Play Billing's immutable product-params list: always empty.
package m1;

import java.util.AbstractList;

public final class t_2 extends AbstractList<Object> {
    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("empty");
    }

    @Override
    public int size() {
        return 0;
    }
}
