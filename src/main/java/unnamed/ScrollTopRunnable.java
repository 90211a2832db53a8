/*
 * Scrolls the counter page's RecyclerView back to its first item each time it runs. All four kind
 * values from 0 to 3 run identical code, and any other value throws.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.empay.proguard.cashier.CounterPage;

public final class ScrollTopRunnable implements Runnable {
    /**
     * Only 0 to 3 are accepted, and the value makes no difference to the scroll.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The page's recyclerView is read when run executes, not at construction, so it
                // sees whatever list the page holds at that moment.
                CounterPage page = (CounterPage) owner;
                RecyclerView rv = page.recyclerView;
                // If the page has no list yet, run does nothing, so a null list is safe here.
                if (rv != null) rv.scrollToPosition(0);
                break;
            }
            case 1: {
                CounterPage page = (CounterPage) owner;
                RecyclerView rv = page.recyclerView;
                if (rv != null) rv.scrollToPosition(0);
                break;
            }
            case 2: {
                CounterPage page = (CounterPage) owner;
                RecyclerView rv = page.recyclerView;
                if (rv != null) rv.scrollToPosition(0);
                break;
            }
            case 3: {
                CounterPage page = (CounterPage) owner;
                RecyclerView rv = page.recyclerView;
                if (rv != null) rv.scrollToPosition(0);
                break;
            }
            default:
                // In Java, throw null raises a NullPointerException, so a kind outside 0 to 3
                // fails only when run executes.
                throw null;
        }
    }

    public ScrollTopRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
