/*
 * Receives a pager's scroll progress, its selected page and changes to its scroll state.
 */
package unnamed;

public interface PageChangeListener {
	void onPageScrolled(int position, float positionOffset);
	void onPageSelected(int position);
	void onPageScrollStateChanged(int state);
}
