package animation

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.TextureRegion

/** [region] cut into [frames] equal frames side by side, looping at [fps] frames a second. */
class FrameAnimation(region: TextureRegion, frames: Int, private val fps: Float) {
    private val frames = region.split(region.regionWidth / frames, region.regionHeight)[0]
    private var time = 0f

    /** Advances by the frame's time and gives the frame to show. */
    fun frame(): TextureRegion {
        time += Gdx.graphics.deltaTime
        return frames[(time * fps).toInt() % frames.size]
    }
}
