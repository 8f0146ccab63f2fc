import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import TestServer._

class UsersTest {
  private def user(email: String) = get("api/me", email).id
  private def followers(id: String) = (get("api/users/" + id).json \ "followers").as[Seq[String]]
  private def followed(id: String) = (get("api/users/" + id).json \ "followedEntities").as[Seq[JsObject]].map(t => (t \ "id").as[String])

  @Test def findsUsersAndTheCaller(): Unit = {
    val me = get("api/me", "ann@example.org")
    assertEquals("ann", (me.json \ "fullName").as[String])
    assertEquals(me.id, get("api/users/" + me.id).id)
    assertEquals(me.id, get("api/users/email/ann@example.org").id)
    assertTrue(ids(get("api/users")).contains(me.id))
    assertEquals(401, get("api/me").status)
    assertEquals(404, get("api/users/email/nobody@example.org").status)
  }

  @Test def followAndUnfollowChangeBothSides(): Unit = {
    val (cy, dee) = (user("cy@example.org"), user("dee@example.org"))
    post(s"api/users/follow?followeeUUID=$dee&name=dee", user = "cy@example.org")
    assertEquals(Seq(cy), followers(dee))
    assertEquals(Seq(dee), followed(cy))
    post(s"api/users/unfollow?followeeUUID=$dee&name=dee", user = "cy@example.org")
    assertEquals(Nil, followers(dee))
    assertEquals(Nil, followed(cy))
    assertEquals(401, post(s"api/users/follow?followeeUUID=$dee&name=dee").status)
  }

  @Test def setsProfileFieldsAndViewedDatasets(): Unit = {
    user("eve@example.org")
    post("api/users/createNewListInUser?email=eve@example.org&field=topics&fieldList=rain&fieldList=snow")
    post("api/users/updateUserField?email=eve@example.org&field=city&fieldText=Oslo")
    val (d1, d2) = (dataset("eve@example.org", "Seen"), dataset("eve@example.org", "Seen too"))
    Seq(d1, d2, d1).foreach(d => post(s"api/users/addUserDatasetView?email=eve@example.org&dataset=$d"))
    val eve = get("api/users/email/eve@example.org").json
    assertEquals(Json.obj("topics" -> Seq("rain", "snow"), "city" -> "Oslo"), eve \ "profile" get)
    assertEquals(Seq(d1, d2), (eve \ "viewedDatasets").as[Seq[String]])
    assertEquals(404, post("api/users/updateUserField?email=nobody@example.org&field=a&fieldText=b").status)
  }

  @Test def followingPageShowsFolloweesPageByPage(): Unit = {
    val (gus, hal) = (user("gus@example.org"), user("hal@example.org"))
    post("api/users/updateUserField?email=gus@example.org&field=avatarUrl&fieldText=http://img/gus.png")
    Seq(gus, hal).foreach(id => post(s"api/users/follow?followeeUUID=$id&name=x", user = "fay@example.org"))
    val first = get("users/following?index=0&limit=1", "fay@example.org").text
    assertTrue(first.contains(s"""<a href="/profile/viewProfile/$gus">""") && first.contains("http://img/gus.png") && first.contains("Unfollow"))
    assertTrue(first.contains("id=\"nextlink\"") && !first.contains("id=\"prevlink\"") && !first.contains(hal))
    val second = get("users/following?index=1&limit=1", "fay@example.org").text
    assertTrue(second.contains(hal) && second.contains("/assets/images/profile.png") && second.contains("id=\"prevlink\"") && !second.contains("id=\"nextlink\""))
    val anonymous = get("users/following")
    assertEquals(401, anonymous.status)
    assertTrue(anonymous.headers("www-authenticate").startsWith("Basic"))
    Seq("images/profile.png", "javascripts/follow-button.js", "jquery/3.7.1/jquery.min.js").foreach(a => assertEquals(200, get("assets/" + a).status))
  }

  @Test def profilePageShowsTheUser(): Unit = {
    val ida = user("ida@example.org")
    post("api/users/updateUserField?email=ida@example.org&field=topic&fieldText=Rivers")
    val page = get("profile/viewProfile/" + ida).text
    assertTrue(page.contains("ida@example.org") && page.contains("Rivers"))
    assertEquals(404, get("profile/viewProfile/nobody").status)
  }
}
