/*
 * Measures a slider's thumb and track, places them side by side, and feeds the measured size back
 * into SliderState. Type 0 finds the thumb and track children by their layout tag, sizes the track
 * to the width left after the thumb, and writes the total width and track height into the state.
 * It then positions the thumb from the state's fraction. Any other type fills the maximum
 * constraints and leaves placement to a DispatchLambda; intrinsic sizes go through the
 * ErrorDialogs helpers.
 */
package app.ui.slider;

import androidx.compose.ui.layout.LayoutModifiers;

import app.util2.CommonHelpers;
import app.util3.AppHelpersKt;
import app.ui.lambdas4.DispatchLambda;

import unit.ConstraintsKt;

import layout.DrawItem;
import layout.LayoutMeasurePolicy;
import layout.MeasureContext;
import layout.MeasureNode;
import layout.MeasureResult;
import layout.MeasureScope;

import util.EmptyMap;

import measure.ErrorDialogs;

import java.util.List;
import java.util.NoSuchElementException;

public final class ThumbTrackMeasurePolicy implements LayoutMeasurePolicy {
    public final int type;
    public final Object data;

    public ThumbTrackMeasurePolicy(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, List list, long constraints) {
        switch (this.type) {
            case 0: {
                SliderState state = (SliderState) this.data;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    MeasureNode thumbNode = (MeasureNode) list.get(i);
                    // Only the first child tagged THUMB is measured; this branch either returns or
                    // throws, so any later thumbs are ignored.
                    if (LayoutModifiers.a(thumbNode) == SliderComponent.THUMB) {
                        DrawItem thumb = thumbNode.measure(constraints);
                        int trackCount = list.size();
                        for (int j = 0; j < trackCount; j++) {
                            MeasureNode trackNode = (MeasureNode) list.get(j);
                            if (LayoutModifiers.a(trackNode) == SliderComponent.TRACK) {
                                // The track gets the incoming constraints shrunk horizontally by
                                // the thumb's width, so thumb plus track fit the offered width.
                                DrawItem track = trackNode.measure(ConstraintsKt.copyConstraints(
                                        AppHelpersKt.offsetConstraints(constraints, -thumb.width, 0), 0, 0, 0, 0, 11));
                                int width = thumb.width + track.width;
                                int height = Math.max(track.height, thumb.height);
                                float trackHeight = track.height;
                                // Writing the measured sizes into snapshot state lets onDrag bound
                                // its offsets by the latest layout.
                                state.thumbStart.setValue(trackHeight);
                                state.widthPx.setValue(width);
                                // Thumb 20, track 180 and fraction 0.25 give width 200, the track
                                // at x 10 under the thumb centre, and the thumb at x 45.
                                int trackOffsetX = thumb.width / 2;
                                float trackWidth = track.width;
                                int thumbOffsetX = CommonHelpers.roundToInt(state.getFraction() * trackWidth);
                                // Both children are centred vertically: height 48 with a track of
                                // 4 puts the track at y 22.
                                int trackOffsetY = (height - track.height) / 2;
                                int thumbOffsetY = (height - thumb.height) / 2;
                                SliderPlacement placement = new SliderPlacement(track, trackOffsetX, trackOffsetY, thumb,
                                        thumbOffsetX, thumbOffsetY);
                                return measureScope.layout(width, height, EmptyMap.INSTANCE, placement);
                            }
                        }
                        // Reached when a thumb exists but no child is tagged TRACK.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
                // Reached when no child is tagged THUMB, including when the list is empty.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            default: {
                int maxWidth = ConstraintsKt.maxWidth(constraints);
                int maxHeight = ConstraintsKt.maxHeight(constraints);
                DispatchLambda dispatchLambda = new DispatchLambda(19, list, this);
                return measureScope.layout(maxWidth, maxHeight, EmptyMap.INSTANCE, dispatchLambda);
            }
        }
    }

    @Override
    public final int maxIntrinsicHeight(MeasureContext malleableMeasure, List list, int n) {
        int current = this.type;
        return ErrorDialogs.maxIntrinsicHeight(this, malleableMeasure, list, n);
    }

    @Override
    public final int maxIntrinsicWidth(MeasureContext malleableMeasure, List list, int n) {
        int current = this.type;
        return ErrorDialogs.maxIntrinsicWidth(this, malleableMeasure, list, n);
    }

    @Override
    public final int minIntrinsicHeight(MeasureContext malleableMeasure, List list, int n) {
        int current = this.type;
        return ErrorDialogs.minIntrinsicHeight(this, malleableMeasure, list, n);
    }

    @Override
    public final int minIntrinsicWidth(MeasureContext malleableMeasure, List list, int n) {
        int current = this.type;
        return ErrorDialogs.minIntrinsicWidth(this, malleableMeasure, list, n);
    }
}
