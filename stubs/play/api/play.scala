// Stand-in for Play Framework 2.2's play.api application, global settings and configuration.
package play.api

import scala.collection.JavaConverters._
import com.typesafe.config.Config

case class Configuration(underlying: Config) {
  private def opt[T](path: String)(f: String => T) = if (underlying.hasPath(path)) Some(f(path)) else None
  def getString(path: String) = opt(path)(underlying.getString)
  def getConfig(path: String) = opt(path)(p => Configuration(underlying.getConfig(p)))
  def getConfigList(path: String) = opt(path)(underlying.getConfigList(_).asScala.map(Configuration(_)))
  def subKeys = underlying.root.keySet.asScala.toSet
}

trait GlobalSettings { def getControllerInstance[A](controllerClass: Class[A]): A = controllerClass.getDeclaredConstructor().newInstance() }
object DefaultGlobal extends GlobalSettings

class Application(val global: GlobalSettings, val configuration: Configuration)

object Play {
  var maybeApplication: Option[Application] = None
  /**
   * With no application set, this fails with NoSuchElementException from Option.get, where Play
   * raises an error saying that no application is started.
   */
  def current = maybeApplication.get
}
