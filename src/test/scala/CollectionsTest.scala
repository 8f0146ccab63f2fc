import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import TestServer._

class CollectionsTest {
  private def collection(user: String, name: String) = post("api/collections", Json.obj("name" -> name, "description" -> "d").toString, user).id
  private def found(query: String, kind: String) = (get("api/search?query=" + query).json \ kind).as[Seq[String]]

  @Test def createsEditsAndRemoves(): Unit = {
    val id = collection("kim@example.org", "Birds")
    call("PUT", s"api/collections/$id/title", """{"name":"Owls"}""")
    call("PUT", s"api/collections/$id/description", """{"description":"night"}""")
    val c = get("api/collections/" + id).json
    assertEquals(("Owls", "night"), ((c \ "name").as[String], (c \ "description").as[String]))
    assertEquals(400, post("api/collections", "{}", "kim@example.org").status)
    assertEquals(401, post("api/collections", """{"name":"x"}""").status)
    assertEquals(200, post(s"api/collections/$id/remove").status)
    assertEquals(404, get("api/collections/" + id).status)
  }

  @Test def listsNewestFirstWithTitleDateAndLimit(): Unit = {
    val u = "lee@example.org"
    val (a, b) = (collection(u, "Alpha Lake"), collection(u, "beta lake"))
    collection("other@example.org", "Gamma Lake")
    assertEquals(Seq(b, a), ids(get("api/collections/canEdit", u)))
    assertEquals(Seq(b), ids(get("api/collections/canEdit?limit=1", u)))
    assertEquals(Seq(a), ids(get("api/collections/canEdit?title=ALPHA", u)))
    assertEquals(Seq(a), ids(get("api/collections/canEdit?date=" + (get("api/collections/" + b).json \ "created").as[String], u)))
    assertEquals(3, ids(get("api/collections?title=lake")).size)
    assertEquals(401, get("api/collections/canEdit").status)
  }

  @Test def addsAndTakesOutDatasets(): Unit = {
    val c = collection("mo@example.org", "Box")
    val (in, out) = (dataset("mo@example.org", "In"), dataset("mo@example.org", "Out"))
    post(s"api/collections/$c/datasets/$in")
    assertEquals(Seq(in), ids(get(s"api/collections/$c/datasets")))
    val outside = ids(get("api/datasets/listOutsideCollection/" + c))
    assertTrue(outside.contains(out) && !outside.contains(in))
    assertEquals(200, post(s"api/collections/$c/datasetsRemove/$in/false").status)
    assertEquals(404, post(s"api/collections/$c/datasetsRemove/$in/false").status)
    assertEquals(200, post(s"api/collections/$c/datasetsRemove/$in/True").status)
    assertEquals(404, post(s"api/collections/$c/datasets/nothing").status)
  }

  @Test def attachesStoredPreviewsAndFollows(): Unit = {
    val c = collection("ned@example.org", "Shown")
    assertEquals(200, post(s"api/collections/$c/previews/p1").status)
    assertEquals(404, post(s"api/collections/$c/previews/nothing").status)
    assertEquals(Seq("p1"), (get("api/collections/" + c).json \ "previews").as[Seq[String]])
    post(s"api/collections/$c/follow?name=Shown", user = "ned@example.org")
    assertEquals(Seq("collection"), (get("api/me", "ned@example.org").json \\ "objectType").map(_.as[String]))
    assertEquals(1, (get("api/collections/" + c).json \ "followers").as[Seq[String]].size)
    post(s"api/collections/$c/unfollow?name=Shown", user = "ned@example.org")
    assertEquals(Nil, (get("api/collections/" + c).json \ "followers").as[Seq[String]])
  }

  @Test def reindexRefreshesSearchEntries(): Unit = {
    val c = collection("oz@example.org", "Heron")
    val d = dataset("oz@example.org", "Plain")
    post(s"api/collections/$c/datasets/$d")
    call("PUT", s"api/collections/$c/title", """{"name":"Egret"}""")
    call("PUT", s"api/datasets/$d/title", """{"name":"Kestrel"}""")
    assertEquals(Nil, found("egret", "collections"))
    post(s"api/collections/$c/reindex?recursive=false")
    assertEquals((Seq(c), Nil), (found("egret", "collections"), found("kestrel", "datasets")))
    post(s"api/collections/$c/reindex")
    assertEquals(Seq(d), found("kestrel", "datasets"))
  }
}
