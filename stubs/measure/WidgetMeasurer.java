// Stand-in for the layout solver's measurer: fills in a widget's measured size.
package measure;

import widgets.LayoutWidget;

public interface WidgetMeasurer {
    void measure(LayoutWidget widget, WidgetMeasure measure);
}
