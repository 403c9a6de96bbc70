package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

public abstract class AxisRenderer extends BaseHolder
{
	public Transformer transformer;

	public Paint paint;

	public Paint labelPaint;

	public Paint gridPaint;

	public Paint axisPaint;

	public AxisConfig config;

	public AxisRenderer( ViewPort viewPortHandler, Transformer transformer, AxisConfig axis )
	{
		super( viewPortHandler );

		this.transformer = transformer;
		this.config = axis;

		// Paints are created only when a view port handler exists. Otherwise all paint fields stay
		// null.
		if( handler != null ) {
			paint = new Paint( Paint.ANTI_ALIAS_FLAG );

			gridPaint = new Paint();
			gridPaint.setColor( Color.GRAY );
			gridPaint.setStrokeWidth( 1f );
			gridPaint.setStyle( Style.STROKE );
			gridPaint.setAlpha( 90 );

			axisPaint = new Paint();
			axisPaint.setColor( Color.BLACK );
			axisPaint.setStrokeWidth( 1f );
			axisPaint.setStyle( Style.STROKE );

			labelPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
			labelPaint.setStyle( Style.STROKE );
		}
	}

	/**
	 * Replaces min and max by the values at the content bounds when the view port is wide enough,
	 * then computes the axis ticks.
	 *
	 * @param inverted set this to true if the axis is inverted, false if not
	 */
	public void adjustRange( float min, float max, boolean inverted )
	{
		// The visible range replaces the given bounds only when the content is wider than 10 px
		// and not fully zoomed out on Y.
		if( handler != null && handler.contentWidth() > 10f && !handler.isFullyZoomedOutY() ) {

			PointD p1 = transformer.pixelsToValues( handler.contentLeft(), handler.contentTop() );
			PointD p2 = transformer.pixelsToValues( handler.contentLeft(), handler.contentBottom() );

			// Screen Y grows downward, so the bottom edge maps to min unless the axis is inverted.
			if( !inverted ) {
				min = (float) p2.y;
				max = (float) p1.y;
			} else {
				min = (float) p1.y;
				max = (float) p2.y;
			}

			PointD.recycle( p1 );
			PointD.recycle( p2 );
		}
		computeTicks( min, max );
	}

	public void computeTicks( float min, float max )
	{
		int desiredTicks = config.getLabelCount();

		double range = Math.abs( max - min );

		// Zero labels, a zero range or an infinite range all leave an empty axis.
		if( desiredTicks == 0 || range <= 0 || Double.isInfinite( range ) ) {
			config.entries = new float[]{};
			config.centeredEntries = new float[]{};
			config.entryCount = 0;
			return;
		}

		// Find out how much spacing (in y value space) between axis values
		double rawInterval = NumUtil.roundToNextSignificant( range / desiredTicks );

		// do not allow the interval to go below the granularity
		if( config.isGranularityEnabled() && rawInterval < config.getGranularity() ) {
			rawInterval = config.getGranularity();
		}

		// Normalize interval
		double intervalMagnitude = NumUtil.roundToNextSignificant( Math.pow( 10, (int) Math.log10( rawInterval ) ) );
		// If the magnitude is 1, a raw interval of 7 gives digit 7, which is above 5, so the
		// interval becomes 10.
		int intervalSigDigit = (int) (rawInterval / intervalMagnitude);
		if( intervalSigDigit > 5 ) {
			// Use one order of magnitude higher, to avoid intervals like 0.9 or 90
			rawInterval = Math.floor( 10 * intervalMagnitude );
		}

		// Centered labels need one extra entry because first is moved one interval down.
		int n = config.isCenterAxisLabelsEnabled() ? 1 : 0;

		// forced count
		if( config.isForceLabelsEnabled() ) {
			n = desiredTicks;
			// The labels are spaced evenly and include both ends. For example, min 0, max 100 and
			// 5 labels give 0, 25, 50, 75, 100.
			rawInterval = (float) range / (n - 1);
			config.entryCount = n;

			// Arrays only grow. entryCount, not the array length, says how many entries are valid.
			if( config.entries.length < n ) {
				// Ensure stops contains at least numStops elements.
				config.entries = new float[ n ];
			}

			float v = min;

			for( int i = 0; i < n; i++ ) {
				config.entries[ i ] = v;
				v += rawInterval;
			}
		} else {

			double first = rawInterval == 0.0 ? 0.0 : Math.ceil( min / rawInterval ) * rawInterval;
			if( config.isCenterAxisLabelsEnabled() ) {
				first -= rawInterval;
			}

			// nextUp keeps a last value equal to max from being lost to rounding in the counting
			// loop.
			double last = rawInterval == 0.0 ? 0.0 : NumUtil.nextUp( Math.floor( max / rawInterval ) * rawInterval );

			if( rawInterval != 0.0 ) {
				for( double f = first; f <= last; f += rawInterval ) {
					n++;
				}
			}

			config.entryCount = n;

			if( config.entries.length < n ) {
				// Ensure stops contains at least numStops elements.
				config.entries = new float[ n ];
			}

			for( int i = 0; i < n; i++ ) {

				if( first == 0.0 ) {    // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
					first = 0.0;
				}

				config.entries[ i ] = (float) first;
				first += rawInterval;
			}
		}

		// set decimals
		if( rawInterval < 1 ) {
			// For example, an interval of 0.05 gives ceil(1.30), which is 2 decimals.
			config.decimals = (int) Math.ceil( -Math.log10( rawInterval ) );
		} else {
			config.decimals = 0;
		}

		if( config.isCenterAxisLabelsEnabled() ) {

			if( config.centeredEntries.length < n ) {
				// Ensure stops contains at least numStops elements.
				config.centeredEntries = new float[ n ];
			}

			// Centered entries sit halfway between adjacent ticks.
			float offset = (float) rawInterval / 2f;

			for( int i = 0; i < n; i++ ) {
				config.centeredEntries[ i ] = config.entries[ i ] + offset;
			}
		}
	}

	public Paint getPaint()
	{
		return paint;
	}
}
