/*
 * Covers robot creation through CreateRobotActivity and through the plan chain of level, info and
 * story pages. The tests drive real views and read results from the backend's robots and
 * image_models tables. The image list holds a generate-more entry next to the user's finished
 * images, so its size is one plus their count. Tests add or delete image_models rows, call
 * getRobotImg to reload, then wait for the new count. Each successful creation leads to the video
 * step, and the tests check the new robot row's fields.
 */
package com.priretec.funverse.ui.airobot

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.startedScreen
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Creating a robot from a generated image, name and introduction. */
@RunWith(RobolectricTestRunner::class)
class CreateRobotActivityTest {
    @get:Rule
    val standIns = StandIns()

    private fun images(screen: CreateRobotActivity): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.rvImages)
        // Rows are created only once the list is measured and laid out, so this is done before
        // childCount is read; without it the count would be 0.
        list.measure(0, 0); list.layout(0, 0, 4000, 600)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Robot rows owned by user_id 1, the account that the counts and lookups below treat as the
     * logged-in user.
     */
    private fun demoRobots() = standIns.backend.store.table("robots").filter { it.getLongValue("user_id") == 1L }

    /** The creation page opened by its route, as "my robots" opens it after the creation limit check. */
    private fun openCreation(): ActivityController<CreateRobotActivity> {
        logIn("demo@example.com", "demo1234")
        "/app/CreateRobotActivity".navigation()
        // The controller is kept so a test can pause and resume the page, which makes it load its
        // images again.
        return WalletSteps.startedController(CreateRobotActivity::class.java)
    }

    @Test
    fun createsARobotFromANewlyGeneratedImage() {
        val ctl = openCreation()
        val screen = ctl.get()
        // Only "generate more" is offered: it opens the modelling page.
        assertTrue(waitFor { images(screen).size == 1 })
        images(screen).single().performClick()
        val modelling = startedScreen(SetRobotImageActivity::class.java)
        // waitFor(2) { false } never succeeds, so it only pauses for its timeout before the prompt
        // is typed.
        waitFor(2) { false }
        modelling.findViewById<EditText>(R.id.etPrompt).setText("短发，戴眼镜的图书管理员")
        modelling.findViewById<View>(R.id.tvGenerate).performClick()
        // Generating moves on to the image status page; the test only checks which screen started.
        assertEquals(RobotImageStatusActivity::class.java.name, nextScreenName())

        // Back on the creation page the finished image is offered first.
        ctl.pause().resume()
        // After the pause and resume, the list holds the new image plus the generate-more entry.
        assertTrue(waitFor { images(screen).size == 2 })
        images(screen).first().performClick()
        screen.findViewById<EditText>(R.id.etName).setText("书语")
        screen.findViewById<EditText>(R.id.etIntro).setText("安静的图书管理员。")
        screen.findViewById<View>(R.id.tvMale).performClick()
        screen.findViewById<View>(R.id.ivAgree).performClick()
        screen.findViewById<View>(R.id.tvCreate).performClick()

        val video = startedScreen(AiRobotCreateVideoActivity::class.java)
        val robot = demoRobots().single { it.getString("name") == "书语" }
        // The video step receives the new row's id as its robotId.
        assertEquals(robot.getString("id"), video.robotId)
        // Tapping tvMale stores sex as "1".
        assertEquals("1", robot.getString("sex"))
        assertTrue(robot.getString("avatar").orEmpty().isNotEmpty())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun creationNeedsAnImageAndTheCreatorAgreement() {
        val screen = openCreation().get()
        assertTrue(waitFor { images(screen).size == 1 })
        screen.findViewById<EditText>(R.id.etName).setText("书语")
        screen.findViewById<EditText>(R.id.etIntro).setText("安静的图书管理员。")
        screen.findViewById<View>(R.id.tvCreate).performClick()
        // With no image chosen, this check refuses the create before the agreement is looked at.
        assertEquals("请选择已生成的形象", ShadowToast.getTextOfLatestToast())

        // A finished model (status 1) for user 1 is inserted; getRobotImg then reloads the list,
        // which grows to two.
        standIns.backend.store.insert("image_models", com.alibaba.fastjson.JSONObject(mapOf(
            "user_id" to 1, "status" to 1, "image_2d_url" to "https://img.example.com/model.png", "type_template_id" to 1
        )))
        screen.getRobotImg()
        assertTrue(waitFor { images(screen).size == 2 })
        images(screen).first().performClick()
        waitFor(1) { false } // the button takes one tap per 500 ms
        screen.findViewById<View>(R.id.tvCreate).performClick()
        // The agreement check now refuses the create. No screen starts within the wait, and user 1
        // still owns only its one robot.
        assertEquals("请先同意创作者协议!", ShadowToast.getTextOfLatestToast())
        assertNull(nextScreenName(1))
        assertEquals(1, demoRobots().size)
    }

    @Test
    fun aChoiceSurvivesTheImageListGettingShorter() {
        val screen = openCreation().get()
        assertTrue(waitFor { images(screen).size == 1 })
        // insert returns each new row, and its id is used below to delete it.
        val models = (1..2).map {
            standIns.backend.store.insert("image_models", com.alibaba.fastjson.JSONObject(mapOf(
                "user_id" to 1, "status" to 1, "image_2d_url" to "https://img.example.com/model$it.png", "type_template_id" to 1
            )))
        }
        screen.getRobotImg()
        assertTrue(waitFor { images(screen).size == 3 })
        // The middle row, at index 1, is chosen, so once the list shrinks to one row that index is
        // past its end.
        images(screen)[1].performClick()
        // Both images are deleted elsewhere: the reload offers only "generate more", which still opens.
        models.forEach { standIns.backend.store.delete("image_models", it.getLongValue("id")) }
        screen.getRobotImg()
        assertTrue(waitFor { images(screen).size == 1 })
        // The only row left is generate-more; tapping it must still open the modelling page
        // despite the earlier choice.
        images(screen).single().performClick()
        assertEquals(SetRobotImageActivity::class.java.name, nextScreenName())
    }

    /** The rows of a list once laid out. */
    private fun children(list: RecyclerView): List<View> {
        // Lays the list out at 1080 by 3000 so its rows exist. It is used for both the dimension
        // list and each row's nested tag list.
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun theCreationPlanChainCreatesARobotWithPersonaAndStory() {
        logIn("demo@example.com", "demo1234")
        // As the image status page goes on with the image chosen there.
        "/app/SetRobotLevelActivity".withParams("avatar", "https://img.example.com/model.png")
            .withParams("templateId", "1").withParams("fromCreateRobot", true).navigation()
        val level = startedScreen(SetRobotLevelActivity::class.java)
        val dimensions = level.findViewById<RecyclerView>(R.id.rvDimension)
        // The backend offers two persona dimensions.
        assertTrue(waitFor { children(dimensions).size == 2 })
        level.findViewById<View>(R.id.tvNext).performClick()
        // Tapping next with no tags chosen is refused with a toast.
        assertEquals("请选择性格", ShadowToast.getTextOfLatestToast())
        // The first tag of each dimension: 温柔 (1) and 星空 (3).
        children(dimensions).forEach { children(it.findViewById(R.id.rvTags)).first().performClick() }
        waitFor(1) { false } // the button takes one tap per 500 ms
        level.findViewById<View>(R.id.tvNext).performClick()

        val info = startedScreen(SetRobotDescActivity::class.java)
        info.findViewById<EditText>(R.id.etName).setText("书语")
        info.findViewById<EditText>(R.id.etIntro).setText("安静的图书管理员。")
        info.findViewById<View>(R.id.tvDesc).performClick()
        val story = startedScreen(RobotDescActivity::class.java)
        story.findViewById<EditText>(R.id.etDesc).setText("她在老图书馆工作了十年。")
        story.findViewById<View>(R.id.tvSave).performClick()
        // Saving the story returns its text to the info page's tvDesc.
        assertTrue(waitFor { info.findViewById<TextView>(R.id.tvDesc).text.toString() == "她在老图书馆工作了十年。" })
        info.findViewById<View>(R.id.ivAgree).performClick()
        info.findViewById<View>(R.id.tvCreate).performClick()

        startedScreen(AiRobotCreateVideoActivity::class.java)
        val robot = demoRobots().single { it.getString("name") == "书语" }
        assertEquals("她在老图书馆工作了十年。", robot.getString("description"))
        // The persona tag ids are stored as a JSON array. Comparing them as strings also checks
        // their order: 1, then 3.
        assertEquals(listOf("1", "3"), robot.getJSONArray("persona_tag_ids").map { it.toString() })
        // Both chain pages finish once the video step opens.
        assertTrue(level.isFinishing && info.isFinishing)
    }
}
